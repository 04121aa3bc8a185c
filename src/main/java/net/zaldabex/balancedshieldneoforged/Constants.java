package net.zaldabex.balancedshieldneoforged;

/**
 * Mod-wide constants shared across the mod.
 */
public class Constants {

    /**
     * The unique mod identifier, used for registries, resource locations,
     * and the {@link net.neoforged.fml.common.Mod} annotation.
     */
    public static final String MOD_ID = "balancedshieldneoforged";
}
