/*
 * Shows the parallelogram's formulas, titled "Parallelogram Formulas", using FormularActivity's
 * shared screen.
 */
package iyok.com.geometrycalculator;

public class FormularParallelogramActivity extends FormularActivity {
    public FormularParallelogramActivity() {
        super("Parallelogram Formulas", R.string.formulas_parallelogram);
    }
}
