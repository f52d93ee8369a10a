// Stand-in for React Native's ReactActivity (com.facebook.react:react-android), which no registry
// serves here: the React Native engine is not rebuilt. The app's code only tells its activities
// apart by this type.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {
}
