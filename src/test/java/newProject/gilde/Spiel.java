package newProject.gilde;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Console;
import host.Launcher;
import host.Output;
import net.minecraft.server.MinecraftServer;
import newProject.gilde.gui.ClientQuestHudData;

/** A world started by the host's launcher, played through its console. */
class Spiel {
    final Path welt;
    final MinecraftServer server;
    final Console konsole;

    Spiel() {
        this(neueWelt());
    }

    Spiel(Path welt) {
        Output.echo = false;
        // The client's HUD data outlives a world in one JVM; a new test starts with none.
        ClientQuestHudData.anzeigen = false;
        ClientQuestHudData.pruefungAnzeigen = false;
        this.welt = welt;
        this.server = Launcher.start(welt);
        this.konsole = new Console(server);
        Output.take();
    }

    private static Path neueWelt() {
        try {
            return Files.createTempDirectory("gilde-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the console commands and returns what the player saw. */
    List<String> run(String... befehle) {
        for (String befehl : befehle) {
            konsole.execute(befehl);
        }
        return Output.take();
    }
}
