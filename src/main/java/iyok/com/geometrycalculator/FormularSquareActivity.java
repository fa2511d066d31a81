/*
 * Shows the square's formulas under the title "Square Formulas" using FormularActivity.
 */
package iyok.com.geometrycalculator;

public class FormularSquareActivity extends FormularActivity {
    public FormularSquareActivity() {
        super("Square Formulas", R.string.formulas_square);
    }
}
