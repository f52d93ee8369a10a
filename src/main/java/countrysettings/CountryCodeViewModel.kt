package countrysettings

/** The phone code's picker owner as app/map2/LocationPickerActions' last kind names it: the edit-profile view model. */
typealias CountryCodeViewModel = account.profile.edit.EditProfileViewModel
