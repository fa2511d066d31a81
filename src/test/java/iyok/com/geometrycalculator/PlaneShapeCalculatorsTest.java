/*
 * Drives the square, rectangle, parallelogram, trapezoid, circle and ellipse calculators through
 * ScreenDriver. solve() presses Clear, types the given fields, presses Calculate and compares the
 * filled fields' text exactly. refuse() expects an alert with the given message. The cases cover
 * solving from each input set, given results being worked out again, and refusals for zero,
 * negative, unparsable or too few inputs.
 */
package iyok.com.geometrycalculator;

import org.junit.Test;

/**
 * Expected values come from the geometry; π-sized values are worked out to three decimals (4π =
 * 12.566, 12π = 37.699, π√50 = 22.214).
 */
public class PlaneShapeCalculatorsTest extends ScreenDriver {
    @Test
    public void squareFromTheSide() {
        open(SquareActivity.class);
        // The text is compared exactly, so a whole result must show as "9" with no trailing ".0".
        solve("a=3", "area=9");
    }

    @Test
    public void squareFromTheAreaAndItsErrors() {
        open(SquareActivity.class);
        solve("area=16", "a=4");
        // With the side present, the typed area of 100 is replaced by 3² = 9.
        solve("a=3 area=100", "area=9");
        refuse("a=0", "Please set a non-zero value and set 1 value.");
        refuse("area=-4", "Please set a non-zero value and set 1 value.");
        // A lone "." is not a number, and it gets a different message from the non-positive cases.
        refuse("a=.", "Please fill in the correct data for calculation.");
    }

    @Test
    public void rectangleFromTwoSides() {
        open(RectangleActivity.class);
        solve("a=3 b=4", "area=12");
    }

    @Test
    public void rectangleFromASideAndTheAreaAndItsErrors() {
        open(RectangleActivity.class);
        solve("a=3 area=12", "b=4");
        solve("b=4 area=12", "a=3");
        // With both sides present, the typed area of 99 is replaced by 3 × 4 = 12.
        solve("a=3 b=4 area=99", "area=12");
        refuse("a=0 area=12", "Please set a non-zero value and set 1 value.");
        refuse("a=3 b=.", "Please fill in the correct data for calculation.");
    }

    @Test
    public void parallelogramFromBaseAndHeight() {
        open(ParallelogramActivity.class);
        // 4 × 2.5 = 10.
        solve("a=4 h=2.5", "area=10");
    }

    @Test
    public void parallelogramFromTheAreaAndItsErrors() {
        open(ParallelogramActivity.class);
        // h = 10 / 4 = 2.5, and on the next line a = 10 / 2.5 = 4.
        solve("a=4 area=10", "h=2.5");
        solve("h=2.5 area=10", "a=4");
        refuse("h=-1 area=10", "Please set a non-zero value and set 1 value.");
        refuse("h=. area=10", "Please fill in the correct data for calculation.");
    }

    @Test
    public void trapezoidFromBasesAndHeight() {
        open(TrapezoidActivity.class);
        // (3 + 5) / 2 × 4 = 16.
        solve("a=3 b=5 h=4", "area=16");
    }

    @Test
    public void trapezoidFromTheAreaAndItsErrors() {
        open(TrapezoidActivity.class);
        // h = 2 × 16 / (3 + 5) = 4, and on the next line b = 2 × 16 / 4 − 3 = 5.
        solve("a=3 b=5 area=16", "h=4");
        solve("a=3 h=4 area=16", "b=5");
        solve("b=5 h=4 area=16", "a=3");
        solve("a=3 b=5 h=4 area=99", "area=16");
        refuse("b=5 h=0 area=16", "Please set a non-zero value and set 1 value.");
        refuse("a=3 b=5 h=.", "Please fill in the correct data for calculation.");
    }

    @Test
    public void circleFromTheRadius() {
        open(CircleActivity.class);
        // At r = 2, πr² and 2πr are both 4π, so the area and the circumference read the same.
        solve("r=2", "area=12.566 cir=12.566");
    }

    @Test
    public void circleFromAreaOrCircumferenceAndItsErrors() {
        open(CircleActivity.class);
        // r = √(12.566 / π) rounds to 2, so the field shows "2".
        solve("area=12.566", "r=2 cir=12.566");
        // r = 10 / 2π = 1.592, area = 25 / π = 7.958
        solve("cir=10", "r=1.592 area=7.958");
        // With the radius present, both wrong results are worked out again from it.
        solve("r=2 area=1 cir=1", "area=12.566 cir=12.566");
        refuse("cir=0", "Please set a non-zero value and set 1 value.");
        refuse("r=.", "Please fill in the correct data for calculation.");
    }

    @Test
    public void ellipseFromBothRadii() {
        open(EllipseActivity.class);
        // The area is πab = 12π, and the perimeter 22.214 equals 2π√((a² + b²) / 2) = π√50.
        solve("a=3 b=4", "area=37.699 cir=22.214");
    }

    @Test
    public void ellipseFromEveryOtherPair() {
        open(EllipseActivity.class);
        // The area is typed with more digits than the three-decimal answer, so that b = area /
        // (3π) rounds to exactly 4.
        solve("a=3 area=37.6991", "b=4 cir=22.214");
        solve("b=4 area=37.6991", "a=3 cir=22.214");
        solve("a=3 cir=22.2144147", "b=4 area=37.699");
        solve("b=4 cir=22.2144147", "a=3 area=37.699");
        // The area and perimeter give ab = 12 and a² + b² = 25, whose solution with a below b is 3
        // and 4.
        solve("area=37.6991118 cir=22.2144147", "a=3 b=4");
        // A circle is an ellipse too.
        solve("a=2 b=2", "area=12.566 cir=12.566");
    }

    @Test
    public void ellipseRefusesWhatHasNoAnswer() {
        open(EllipseActivity.class);
        // An a larger than b is refused even though both values are positive.
        refuse("a=4 b=3", "b value should be greater than a.");
        refuse("a=0 b=4", "Please set a non-zero value and set 2 value.");
        // πab can't reach 100 within a perimeter of 1.
        refuse("area=100 cir=1", "Can not find the answer. Please check the information given again.");
        // One radius alone is too few inputs.
        refuse("a=3", "Please fill in the correct data for calculation.");
        refuse("a=3 b=.", "Please fill in the correct data for calculation.");
    }
}
