/*
 * Three public strings, null until set. Nothing here checks them.
 */
package pe.velsatro.android.vo.analytics;

/**
 * The analytics screen a view stands for: its name and the process and sub-process it belongs to.
 */
public class ScreenParameters {
    public String name;
    public String process;
    public String sub_process;
}
