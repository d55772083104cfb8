/*
 * Runs the console's renderers command and checks that no line reports a missing texture and that
 * the set of entity types with a renderer equals the six gilde ids.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Job 23: every entity type of the mod has a renderer whose texture exists. */
class RendererTest {

    @Test
    void jederEntityTypHatEineVorhandeneTextur() {
        List<String> out = new Spiel().run("renderers");
        assertTrue(out.stream().noneMatch(l -> l.contains("missing")), out::toString);
        // The type is the text before " -> ", so lines ending in an error also count toward this
        // set.
        Set<String> typen = out.stream().map(l -> l.split(" -> ")[0]).collect(Collectors.toSet());
        assertEquals(Set.of("gilde:rezeptionistin", "gilde:gildenmeister", "gilde:schmied", "gilde:boeses_lama",
                "gilde:magma_kugel", "gilde:lama_boss"), typen, out::toString);
    }
}
