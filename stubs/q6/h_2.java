// Stand-in for Flutter's MethodCall (the app names it q6.h_2): the method's name in a, its arguments.
package q6;

import java.util.Map;

public class h_2 {
    public final String a;
    public final Object arguments;

    public h_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** argument(key): the value under key in a map of arguments, else null. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
        // Non-map arguments give null here; Flutter throws ClassCastException.
        return null;
    }
}
