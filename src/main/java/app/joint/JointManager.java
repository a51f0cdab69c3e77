package app.joint;

import com.example.other.ModelDispatcher;

import app.joint.store.ServiceStore;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class JointManager {

    private ServiceStore<Class, String, Class> implClasses;
    /**
     * Softly held, so the garbage collector may clear this store under memory pressure;
     * getInstanceCache then starts an empty one and services are created again on the next
     * request.
     */
    private SoftReference<ServiceStore<Class, String, Object>> instanceCache;

    public static JointManager getInstance() {
        return JointManager.SingletonHolder.instance;
    }

    /**
     * Returns the service registered under the default tag.
     */
    public synchronized static <T> T get(Class<T> serviceInf) {
        // Uses the same default tag string as the registration in the constructor; the two must
        // match for this lookup to find anything.
        return getNamed(serviceInf, "__app_joint_default");
    }

    /**
     * Returns the cached service for the tag, creating it from the registered implementation class when missing.
     */
    public synchronized static <T> T getNamed(Class<T> serviceInf, String tag) {
        // Any Throwable from the lookup or from construction is printed and swallowed, and null is
        // returned. Nothing is cached then, so the next call tries again.
        Object instance = getInstance().getInstanceCache().get(serviceInf, tag);
        if (instance == null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor on the registered
                // class.
                instance = getInstance().implClasses.get(serviceInf, tag).newInstance();
                getInstance().getInstanceCache().put(serviceInf, tag, instance);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Unchecked cast; a mismatched registration only fails with ClassCastException where the
        // caller uses the result.
        return (T) instance;
    }


    public ServiceStore<Class, String, Object> getInstanceCache() {
        // the cache is softly held and is recreated after it has been collected
        ServiceStore<Class, String, Object> cache = instanceCache.get();
        if (cache == null) {
            cache = new ServiceStore<Class, String, Object>();
            instanceCache = new SoftReference<ServiceStore<Class, String, Object>>(cache);
        }
        return cache;
    }

    static class SingletonHolder {
        /**
         * The holder class delays creating the singleton until the first getInstance call, and JVM
         * class initialisation makes that creation thread-safe.
         */
        static JointManager instance = new JointManager();
    }


    private JointManager() {
        new ArrayList<>();

        implClasses = new ServiceStore<Class, String, Class>();
        instanceCache = new SoftReference<ServiceStore<Class, String, Object>>(new ServiceStore<Class, String, Object>());

        // The only mapping made here: key class DataService under the default tag resolves to
        // ModelDispatcher.
        implClasses.put(io.github.prototypez.service.DataService.class, "__app_joint_default", ModelDispatcher.class);
    }
}
