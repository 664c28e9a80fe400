package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens that are no MainActivity: AppCompat activities, so that Material widgets and
 * dialogs get their theme and the activity is a LifecycleOwner and ViewModelStoreOwner.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
