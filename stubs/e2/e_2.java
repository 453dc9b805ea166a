/*
 * Stand-in for Google Mobile Ads' ad request (not served), built from its builder a_2.
 */
package e2;

public class e_2 {

    public e_2(a_2 builder) {
    }

    /** Stand-in for the ad request's builder. */
    public static class a_2 {
    }
}
