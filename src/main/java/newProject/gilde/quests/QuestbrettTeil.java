/*
 * Names the six cells of a two-row, three-column board, bottom row then top row, each left to
 * right. getSerializedName supplies each constant's lowercase string.
 */
package newProject.gilde.quests;

import net.minecraft.util.StringRepresentable;

public enum QuestbrettTeil implements StringRepresentable
{
    UNTEN_LINKS("unten_links"),
    UNTEN_MITTE("unten_mitte"),
    UNTEN_RECHTS("unten_rechts"),
    OBEN_LINKS("oben_links"),
    OBEN_MITTE("oben_mitte"),
    OBEN_RECHTS("oben_rechts");

    private final String name;

    QuestbrettTeil(String name)
    {
        this.name = name;
    }

    public String getSerializedName()
    {
        return name;
    }
}
