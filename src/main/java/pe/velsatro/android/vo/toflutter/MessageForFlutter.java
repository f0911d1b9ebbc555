/*
 * An immutable pair; data travels as text whatever it holds, and neither field is checked for
 * null.
 */
package pe.velsatro.android.vo.toflutter;

/**
 * A message for the Flutter side: the method to invoke and its argument (a route or data).
 */
public class MessageForFlutter {
    public final String data;
    public final Method method;

    public MessageForFlutter(String data, Method method) {
        this.data = data;
        this.method = method;
    }
}
