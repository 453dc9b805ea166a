/*
 * Stand-in for Play Core's review exception: the review could not be requested.
 */
package w4;

public class d_2 extends Exception {

    public d_2() {
        super("In-app review is unavailable: no Play Store");
    }
}
