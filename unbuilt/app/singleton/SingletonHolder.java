/*
 * The nested holder's class initialization creates the sole instance on first access.
 */
package app.singleton;

/**
 * 延迟初始化的单例,实例由静态内部类持有
 */
public class SingletonHolder {
    private SingletonHolder() {
    }

    public static final class InstanceHolder {

        public final static SingletonHolder INSTANCE = new SingletonHolder();

    }
}
