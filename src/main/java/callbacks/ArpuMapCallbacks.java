package callbacks;

/**
 * Marks the screens whose @Inject fields are filled as they are created (BaseActivity2 hands
 * them to injection.DaggerInjector).
 */
public interface ArpuMapCallbacks {
}
