/*
 * Shared string constants; MOD_ID namespaces the registries and resource locations in these files.
 */
package drones;

public class Reference {

    public static final String MOD_ID = "drones";
    public static final String MOD_NAME = "drones";

    public static final String VERSION = "1.0.3";

    public static final String NETWORK_CHANNEL = "drones";
}
