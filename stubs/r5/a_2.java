// Stand-in for the tutorial-spotlight library's circle shape (the app names it r5.a_2): the hole cut around a target, by radius in pixels.
package r5;

public class a_2 {
    private final float radius;

    public a_2(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
