/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package nl.velrevan.android.mst;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "nl.velrevan.android.mst.permission.C2D_MESSAGE";
    }
}
