/*
 * Holds a module class, a service class and two flags, singleton and lazy, exposed through getters
 * only; nothing in this class sets them.
 */
package modules;

public class ModuleInfo {
    private Class<?> moduleClass;
    private Class<?> serviceClass;
    private boolean singleton;
    private boolean lazy;

    public Class<?> getModuleClass() {
        return moduleClass;
    }
    public Class<?> getServiceClass() {
        return serviceClass;
    }
    public boolean isSingleton() {
        return singleton;
    }
    public boolean isLazy() {
        return lazy;
    }

}
