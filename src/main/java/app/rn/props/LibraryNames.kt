package app.rn.props

// The RN page's launch options under the name privacy/ComposeSlotLambda (kind 3) uses: its title bar and back action.

typealias LaunchProps = navbar.NavigationBarOptions
