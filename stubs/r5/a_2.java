// Stand-in for the tutorial-spotlight library's circle shape (the app names it r5.a_2): the hole cut around a target, by radius in pixels; nothing is drawn here, so the radius is not kept.
package r5;

public class a_2 {
    public a_2(float radius) {
    }
}
