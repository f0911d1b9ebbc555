// Stand-in for the tutorial-spotlight library's simple target (the app names it s5.c_2, its builder s5.c_2.b_2: e = point at a view, f = shape, k = title, j = description, g = build); nothing is drawn, so only the texts, which the spotlight logs, are kept.
package s5;

import android.app.Activity;
import android.view.View;

import r5.a_2;

public class c_2 {
    private final String title;
    private final String description;

    c_2(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class b_2 {
        private String title;
        private String description;

        public b_2(Activity activity) {
        }

        /**
         * The view is ignored here; the library takes the target's position from it.
         */
        public b_2 e(View view) {
            return this;
        }

        public b_2 f(a_2 shape) {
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
            return new c_2(title, description);
        }
    }
}
