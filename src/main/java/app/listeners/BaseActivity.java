package app.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The base of the first version's list and settings screens: an AppCompatActivity with its toolbar. */
public class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
}
