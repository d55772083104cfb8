// Stand-in for the host (Minecraft), not served here: a value with a lower-case name
// used in saved data and block state properties.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
