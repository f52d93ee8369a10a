// Stand-in for the module info provider React Native's annotation processor generates for
// @react-native-clipboard/clipboard's ClipboardPackage (not served here): names its one module.
package com.reactnativecommunity.clipboard;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class ClipboardPackage$$ReactModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        Map<String, ReactModuleInfo> infos = new HashMap<>();
        infos.put("RNCClipboard", new ReactModuleInfo("RNCClipboard", ClipboardModule.class.getName(), false, false, false, false, false));
        return infos;
    }
}
