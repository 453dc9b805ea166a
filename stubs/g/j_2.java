/*
 * Stand-in: the AppCompatActivity of androidx.appcompat under the name the activities extend. It hands
 * on to the real AppCompatActivity; q() wraps the real support action bar.
 */
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {

    /** Sets the toolbar as this screen's action bar. */
    public void s(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when the screen has none. */
    public Bar q() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        return bar == null ? null : new Bar(bar);
    }

    /** The support action bar under the names the activities call. */
    public static final class Bar {
        private final androidx.appcompat.app.ActionBar bar;

        Bar(androidx.appcompat.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Display home as up. */
        public void m(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** Home button enabled. */
        public void n(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
