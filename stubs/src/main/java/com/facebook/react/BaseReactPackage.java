// Stand-in for React Native's BaseReactPackage (com.facebook.react:react-android, not served here):
// a package that names its modules in a module info provider and makes each one on demand.
package com.facebook.react;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseReactPackage implements ReactPackage {
    /** The module named [name], or null when this package has none of that name. */
    public abstract NativeModule createNativeModule(ReactApplicationContext reactContext, String name);

    public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

    /** The view manager named [viewManagerName], or null. */
    public ViewManager<?, ?> createViewManager(ReactApplicationContext reactContext, String viewManagerName) {
        return null;
    }

    /** Every module the info provider names, made one by one. */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (String name : getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
            NativeModule module = createNativeModule(reactContext, name);
            if (module != null) modules.add(module);
        }
        return modules;
    }

    /** The specs of the view managers this package makes on demand; none by default. */
    public List<ModuleSpec> getViewManagerSpecs(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
