package newProject.gilde.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * The dialog button every guild screen adds: a plain vanilla button with the default narration.
 */
public class GildenButton extends Button {

    public GildenButton(int x, int y, int breite, int hoehe, Component text, OnPress onPress) {
        super(x, y, breite, hoehe, text, onPress, DEFAULT_NARRATION);
    }
}
