// Stand-in for the tutorial-spotlight library's simple target (the app names it s5.c_2, its builder s5.c_2.b_2: e = point at a view, f = shape, k = title, j = description, g = build); a run reads a target back with its getters.
package s5;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

import r5.a_2;

public class c_2 {
    private final PointF point;
    private final a_2 shape;
    private final String title;
    private final String description;

    c_2(PointF point, a_2 shape, String title, String description) {
        this.point = point;
        this.shape = shape;
        this.title = title;
        this.description = description;
    }

    /** The centre of the view pointed at, in window coordinates. */
    public PointF getPoint() {
        return point;
    }

    public a_2 getShape() {
        return shape;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class b_2 {
        private final Activity activity;
        private PointF point = new PointF(0.0F, 0.0F);
        private a_2 shape = new a_2(100.0F);
        private String title;
        private String description;

        public b_2(Activity activity) {
            this.activity = activity;
        }

        /** Points at the centre of the view. */
        public b_2 e(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            point = new PointF(location[0] + view.getWidth() / 2.0F, location[1] + view.getHeight() / 2.0F);
            return this;
        }

        public b_2 f(a_2 shape) {
            this.shape = shape;
            return this;
        }

        public b_2 k(String title) {
            this.title = title;
            return this;
        }

        public b_2 j(String description) {
            this.description = description;
            return this;
        }

        public c_2 g() {
            return new c_2(point, shape, title, description);
        }
    }
}
