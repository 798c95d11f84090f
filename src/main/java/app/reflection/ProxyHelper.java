package app.reflection;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * 动态代理工具类
 * 作用：通过动态代理拦截方法调用，并将方法调用反射到目标对象所在类加载器中的对应方法上
 */
public class ProxyHelper {

    /**
     * 创建动态代理对象
     *
     * @param interfaceClass 需要代理的接口类型
     * @param handler        方法调用处理器
     * @param <T>           泛型：接口类型
     * @return 接口类型的代理对象，如果 handler 为 null 则返回 null
     */
    public static <T> T createProxy(Class<T> interfaceClass, final InvocationHandler handler) {
        // 如果处理器为空，直接返回 null，不进行代理
        if (handler == null) {
            // A null handler gives a null proxy, so a null instance passed through wrapInHandler
            // gives a null proxy, never one that fails on its first call.
            return null;
        }

        // 获取当前类的加载器
        ClassLoader classLoader = ProxyHelper.class.getClassLoader();

        // 创建动态代理对象
        // 该代理对象会将所有接口方法调用拦截并交给 handler 处理
        Object proxyInstance = Proxy.newProxyInstance(
                classLoader,
                new Class[]{interfaceClass},   // 代理对象要实现的接口
                handler                         // 方法调用处理器
        );

        // 将 Object 类型的代理对象强制转换为指定的接口类型并返回
        return interfaceClass.cast(proxyInstance);
    }

    /**
     * 判断指定的标志位是否开启
     *
     * 支持：
     *  - 普通标志：flags 中包含 flag
     *  - 调试版本参数：当前是 debug 构建，且包含 flag + ":dev"
     *
     * @param flags 当前应用启用的标志集合
     * @param flag  需要检查的标志名称
     * @return true 表示标志开启，false 表示未开启
     */
    public static boolean isFlagSet(Collection<String> flags, String flag) {
        // 1. 普通标志：直接检查集合中是否存在 flag
        // 2. 调试版本标志：仅在 eng / userdebug 构建中生效
        //    检查集合中是否包含 flag:dev
        return flags.contains(flag)
                || (isDebugBuild() && flags.contains(flag + ":dev"));
    }

    /**
     * 将一个实例包装为 InvocationHandler，用于创建动态代理
     *
     * 只要该实例不为 null，就返回一个将方法调用反射到
     * 该实例上的 InvocationHandler
     *
     * @param instance 实际被包装的实例对象，可能为 null
     * @return 对应的 InvocationHandler，如果 instance 为 null 则返回 null
     */
    public static InvocationHandler wrapInHandler(Object instance) {
        // Callers get null rather than a handler whose delegate is null, which would throw on
        // every call.
        if (instance == null) {
            return null;
        }

        // 封装成 DelegatingHandler，并传入包装的实例
        return new DelegatingHandler(instance);
    }

    /**
     * 使用指定的 ClassLoader，根据目标方法签名
     * 查找对应的 Method 对象
     *
     * @param method      原始方法（通常来自 Proxy）
     * @param classLoader 应使用的目标 ClassLoader
     * @return 与原始方法签名一致但绑定到指定 ClassLoader 的 Method
     * @throws ClassNotFoundException 若声明类找不到
     * @throws NoSuchMethodException  若方法在目标类中不存在
     */
    public static Method resolveMethod(Method method, ClassLoader classLoader)
            throws ClassNotFoundException, NoSuchMethodException {

        // 使用指定的 ClassLoader 加载声明该方法的类
        Class<?> clazz = Class.forName(
                method.getDeclaringClass().getName(),
                true,
                classLoader
        );

        // 获取原方法的参数类型，用于精确匹配方法重载
        Class<?>[] paramTypes = method.getParameterTypes();

        // 基于方法名 + 参数类型，从目标类中查找 Method
        return clazz.getDeclaredMethod(method.getName(), paramTypes);
    }

    /**
     * 判断当前是否为 debug 构建
     *
     * 以下 Build.TYPE 视为调试版本：
     * - eng       ：完整调试版（工程版）
     * - userdebug：开发者可调试版本
     *
     * @return true 表示当前是调试版本，false 表示为正式 / user 版本
     */
    private static boolean isDebugBuild() {
        // This checks the device image's Build.TYPE, not whether the app is debuggable, so on
        // "user" devices a "name:dev" entry never turns a flag on.
        return "eng".equals(Build.TYPE)
                || "userdebug".equals(Build.TYPE);
    }

    /**
     * InvocationHandler 实现类
     * 功能：将代理对象方法调用转发到真实对象（delegate）上
     */
    private static class DelegatingHandler implements InvocationHandler {

        /**
         * Never null, because wrapInHandler is the only place here that creates this handler and
         * it drops null instances.
         */
        private final Object delegate; // 被代理的真实对象

        /**
         * 构造函数
         * @param delegate 被代理的真实对象，不能为 null
         */
        public DelegatingHandler(Object delegate) {
            this.delegate = delegate;
        }

        /**
         * 拦截代理对象的所有方法调用
         * @param proxy  代理对象本身
         * @param method 被调用的方法
         * @param args   方法参数
         * @return 方法调用结果
         * @throws Throwable 方法抛出的异常
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            // 获取被代理对象的类加载器
            ClassLoader classLoader = delegate.getClass().getClassLoader();
            // The method is looked up again in the delegate's own class loader on every call, so
            // an interface from another loader with the same name still reaches the delegate's
            // copy. Unwrapping InvocationTargetException lets callers see the delegate's own
            // exception, while lookup failures come out as an unchecked RuntimeException.
            try {
                // 使用该 ClassLoader 获取目标方法（Method）
                Method m = resolveMethod(method, classLoader);
                // 通过反射将方法调用转发到 delegate 上
                return m.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // 如果方法内部抛出异常，抛出真实异常
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // 捕获反射异常并包装抛出，添加更多信息
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
