// Stand-in for androidx.appcompat.app.AppCompatActivity, which no registry here serves: the support
// library's AppCompatActivity under the AndroidX name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
