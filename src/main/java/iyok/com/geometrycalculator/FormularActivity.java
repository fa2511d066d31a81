package iyok.com.geometrycalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * The formula screen of one shape, opened from its calculator: the shape's formulas as text, with
 * its title in the action bar and an up arrow that goes back.
 */
public abstract class FormularActivity extends AppCompatActivity {
    private final String title;
    private final int formulas;

    FormularActivity(String title, int formulas) {
        this.title = title;
        this.formulas = formulas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formular);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.text)).setText(formulas);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
