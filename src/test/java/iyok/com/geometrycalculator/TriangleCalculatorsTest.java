/*
 * Drives the right, general and equilateral triangle calculators through ScreenDriver. The right
 * triangle is solved from two of a, b, c, angles A and B, or from the area with a leg. The general
 * triangle is solved from three sides, two sides and an angle, two angles and a side, or sides and
 * angles with the area. The equilateral triangle is solved from its side, height or area. Results
 * are checked at three decimals with angles in degrees; refusals cover impossible sides or angles
 * and non-positive, unparsable or too few inputs.
 */
package iyok.com.geometrycalculator;

import org.junit.Test;

/**
 * Expected values come from the geometry: the 3-4-5 right triangle (angles 36.87° and 53.13°,
 * area 6), the 30-60-90 triangle with sides 2, 2√3 = 3.464 and 4 (area 3.464), and the 30-30-120
 * triangle with sides 2, 2 and 2√3 (area √3 = 1.732).
 */
public class TriangleCalculatorsTest extends ScreenDriver {
    @Test
    public void rightTriangleFromTwoLegs() {
        open(RightTriangleActivity.class);
        // c = √(3² + 4²) = 5, A = atan(3 / 4) = 36.87°, B = 90° − A, and the area is 3·4 / 2 = 6.
        solve("a=3 b=4", "c=5 angle_a=36.87 angle_b=53.13 area=6");
    }

    @Test
    public void rightTriangleFromEveryOtherPair() {
        open(RightTriangleActivity.class);
        solve("a=3 c=5", "b=4 angle_a=36.87 angle_b=53.13 area=6");
        // a is opposite 30°, so c = 2 / sin 30° = 4 and b = 2 / tan 30° = 3.464.
        solve("a=2 angle_a=30", "b=3.464 c=4 angle_b=60 area=3.464");
        solve("a=2 angle_b=60", "b=3.464 c=4 angle_a=30 area=3.464");
        solve("b=4 c=5", "a=3 angle_a=36.87 angle_b=53.13 area=6");
        // With b = 2 and A = 60°, a = 2·tan 60° = 3.464 and B = 30°.
        solve("b=2 angle_a=60", "a=3.464 c=4 angle_b=30 area=3.464");
        solve("b=2 angle_b=30", "a=3.464 c=4 angle_a=60 area=3.464");
        // a = 4·sin 30° = 2 and b = 4·cos 30° = 3.464.
        solve("c=4 angle_a=30", "a=2 b=3.464 angle_b=60 area=3.464");
        solve("c=4 angle_b=60", "a=2 b=3.464 angle_a=30 area=3.464");
        // b = 2·6 / 3 = 4, from the area of the two legs.
        solve("area=6 a=3", "b=4 c=5 angle_a=36.87 angle_b=53.13");
        solve("area=6 b=4", "a=3 c=5 angle_a=36.87 angle_b=53.13");
        // The first pair filled wins: a and b decide c.
        solve("a=3 b=4 c=10", "c=5");
    }

    @Test
    public void rightTriangleRefusesImpossibleInput() {
        open(RightTriangleActivity.class);
        // A leg longer than the hypotenuse c is refused, whichever leg it is.
        refuse("a=5 c=3", "The length of a must be no longer than c.");
        refuse("b=5 c=3", "The length of b must be no longer than c.");
        refuse("a=3 angle_a=100", "The angle A should not exceed 90 degrees.");
        refuse("c=3 angle_b=100", "The angle B should not exceed 90 degrees.");
        // One non-positive value is enough for the refusal.
        refuse("a=0 b=4", "Please set a non-zero value and set 2 or 3 values.");
        // One side alone is too few inputs.
        refuse("a=3", "Please fill in the correct data for calculation.");
        refuse("a=. b=4", "Please fill in the correct data for calculation.");
    }

    @Test
    public void triangleFromThreeSides() {
        open(NormalTriangleActivity.class);
        // 9 + 16 = 25, which makes C exactly 90°.
        solve("a=3 b=4 c=5", "angle_a=36.87 angle_b=53.13 angle_c=90 area=6");
    }

    @Test
    public void triangleFromTwoSidesAndAnAngle() {
        open(NormalTriangleActivity.class);
        // a = b makes B = A = 30°, so C = 120°, c² = 4 + 4 − 8·cos 120° = 12, and the area is
        // ½·2·2·sin 120° = √3.
        solve("a=2 b=2 angle_a=30", "c=3.464 angle_b=30 angle_c=120 area=1.732");
        solve("a=2 b=2 angle_b=30", "c=3.464 angle_a=30 angle_c=120 area=1.732");
        // The angle between a and b is C, so c² = 9 + 16 − 24·cos 90° = 25.
        solve("a=3 b=4 angle_c=90", "c=5 angle_a=36.87 angle_b=53.13 area=6");
        // sin C = 4·sin 30° / 2 = 1, so C is exactly 90° and b = √(16 − 4).
        solve("a=2 c=4 angle_a=30", "b=3.464 angle_b=60 angle_c=90 area=3.464");
        solve("a=2 c=4 angle_b=60", "b=3.464 angle_a=30 angle_c=90 area=3.464");
        solve("a=2 c=4 angle_c=90", "b=3.464 angle_a=30 angle_b=60 area=3.464");
        solve("b=3 c=4 angle_a=90", "a=5 angle_b=36.87 angle_c=53.13 area=6");
        // B = 90° makes b the hypotenuse, so a = √(25 − 9) = 4.
        solve("b=5 c=3 angle_b=90", "a=4 angle_a=53.13 angle_c=36.87 area=6");
        solve("b=4 c=5 angle_c=90", "a=3 angle_a=36.87 angle_b=53.13 area=6");
        // Two sides and an angle win over three sides: c is worked out again.
        solve("a=2 b=2 c=9 angle_a=30", "c=3.464");
    }

    @Test
    public void triangleFromTwoAnglesAndASide() {
        open(NormalTriangleActivity.class);
        // C = 180° − 30° − 60° = 90°, and b = 2·sin 60° / sin 30° = 3.464.
        solve("angle_a=30 angle_b=60 a=2", "b=3.464 c=4 angle_c=90 area=3.464");
        solve("angle_a=30 angle_b=30 b=2", "a=2 c=3.464 angle_c=120 area=1.732");
        solve("angle_a=30 angle_b=60 c=4", "a=2 b=3.464 angle_c=90 area=3.464");
        // B = 180° − 30° − 90° = 60°.
        solve("angle_a=30 angle_c=90 a=2", "b=3.464 c=4 angle_b=60 area=3.464");
        solve("angle_a=30 angle_c=120 b=2", "a=2 c=3.464 angle_b=30 area=1.732");
        solve("angle_a=30 angle_c=90 c=4", "a=2 b=3.464 angle_b=60 area=3.464");
        solve("angle_b=60 angle_c=90 a=2", "b=3.464 c=4 angle_a=30 area=3.464");
        solve("angle_b=30 angle_c=120 b=2", "a=2 c=3.464 angle_a=30 area=1.732");
        solve("angle_b=60 angle_c=90 c=4", "a=2 b=3.464 angle_a=30 area=3.464");
    }

    @Test
    public void triangleFromSidesAndTheArea() {
        open(NormalTriangleActivity.class);
        // sin C = 2·6 / (3·4) = 1, so C = 90° and c = 5.
        solve("a=3 b=4 area=6", "c=5 angle_a=36.87 angle_b=53.13 angle_c=90");
        solve("a=3 c=4 area=6", "b=5 angle_a=36.87 angle_b=90 angle_c=53.13");
        solve("b=3 c=4 area=6", "a=5 angle_a=90 angle_b=36.87 angle_c=53.13");
        // A lies between b and c, so c = 2·6 / (4·sin 90°) = 3 and then a = √(16 + 9) = 5.
        solve("b=4 angle_a=90 area=6", "a=5 c=3 angle_b=53.13 angle_c=36.87");
        solve("c=3 angle_a=90 area=6", "a=5 b=4 angle_b=53.13 angle_c=36.87");
        solve("a=3 angle_b=90 area=6", "b=5 c=4 angle_a=36.87 angle_c=53.13");
        solve("c=4 angle_b=90 area=6", "a=3 b=5 angle_a=36.87 angle_c=53.13");
        solve("a=3 angle_c=90 area=6", "b=4 c=5 angle_a=36.87 angle_b=53.13");
        solve("b=4 angle_c=90 area=6", "a=3 c=5 angle_a=36.87 angle_b=53.13");
    }

    /**
     * Two sides of 3 and 1 with 60° between them: the third side is √7 = 2.646, and the angle
     * opposite the side of 3 is obtuse, 100.893°, which leaves 19.107° opposite the side of 1.
     * The area is 3√3/4 = 1.299.
     */
    @Test
    public void triangleWithAnObtuseAngleThatTheGivenValuesFix() {
        open(NormalTriangleActivity.class);
        // cos A = (1 + 7 − 9) / (2·1·√7) is negative, so A is obtuse; 79.107° has the same sine
        // but is not the expected answer.
        solve("a=3 b=1 angle_c=60", "c=2.646 angle_a=100.893 angle_b=19.107 area=1.299");
        solve("a=3 c=1 angle_b=60", "b=2.646 angle_a=100.893 angle_c=19.107 area=1.299");
        solve("b=3 c=1 angle_a=60", "a=2.646 angle_b=100.893 angle_c=19.107 area=1.299");
        // sin C = 2·1.299 / 3 = 0.866 fits both 60° and 120°; the test expects 60°, which gives c
        // = √7.
        solve("a=3 b=1 area=1.2990381", "c=2.646 angle_a=100.893 angle_b=19.107 angle_c=60");
        solve("a=3 c=1 area=1.2990381", "b=2.646 angle_a=100.893 angle_b=60 angle_c=19.107");
        solve("b=3 c=1 area=1.2990381", "a=2.646 angle_a=60 angle_b=100.893 angle_c=19.107");
        // c = 2·1.299 / (3·sin 60°) = 1, and then a² = 9 + 1 − 3 = 7.
        solve("b=3 angle_a=60 area=1.2990381", "a=2.646 c=1 angle_b=100.893 angle_c=19.107");
        solve("c=1 angle_a=60 area=1.2990381", "a=2.646 b=3 angle_b=100.893 angle_c=19.107");
        solve("a=3 angle_b=60 area=1.2990381", "b=2.646 c=1 angle_a=100.893 angle_c=19.107");
        solve("c=1 angle_b=60 area=1.2990381", "a=3 b=2.646 angle_a=100.893 angle_c=19.107");
        solve("a=3 angle_c=60 area=1.2990381", "b=1 c=2.646 angle_a=100.893 angle_b=19.107");
        solve("b=1 angle_c=60 area=1.2990381", "a=3 c=2.646 angle_a=100.893 angle_b=19.107");
    }

    @Test
    public void triangleRefusesMissingOrNonPositiveInput() {
        open(NormalTriangleActivity.class);
        // A zero side here, and a negative one on the next line, both get the non-positive
        // message.
        refuse("a=0 b=4 c=5", "Please set a non-zero value and set 3 values.");
        refuse("angle_a=30 angle_b=60 c=-4", "Please set a non-zero value and set 3 values.");
        // Two sides with nothing else are too few inputs.
        refuse("a=3 b=4", "Please fill in the correct data for calculation.");
        refuse("a=3 b=4 c=.", "Please fill in the correct data for calculation.");
    }

    @Test
    public void equilateralTriangleFromTheSide() {
        open(EquilateralTriangleActivity.class);
        // h = 2·√3 / 2 = 1.732, and the area is 4·√3 / 4 = 1.732.
        solve("a=2", "h=1.732 area=1.732");
    }

    @Test
    public void equilateralTriangleFromHeightOrArea() {
        open(EquilateralTriangleActivity.class);
        // a = 2·3 / √3 = 3.464, and the area is a·h / 2 = 5.196.
        solve("h=3", "a=3.464 area=5.196");
        // a² = 4·1.732 / √3 = 4, so a = 2.
        solve("area=1.732", "a=2 h=1.732");
        // The side wins over the other fields.
        solve("a=2 h=9 area=9", "h=1.732 area=1.732");
        refuse("h=0", "Please set a non-zero value and set 1 value.");
        // ScreenDriver.calculate types nothing for an empty string, so Calculate runs on a cleared
        // form.
        refuse("", "Please fill in the correct data for calculation.");
        refuse("a=.", "Please fill in the correct data for calculation.");
    }
}
