// React Native's ReactViewGroup (stand-in beside) under the renamed name app/media/MultiTypeFactory uses.
package com.facebook.react.views.view

typealias d_2 = ReactViewGroup
