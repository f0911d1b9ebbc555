/*
 * Starts as an empty string rather than null, so an unset url reads as empty.
 */
package pe.velsatro.android.vo.hiddenconfig;

/**
 * Trip planner settings of the hidden configuration screen. An empty url means none was set.
 */
public class HiddenPlannerConfig {
    public String url = "";
}
