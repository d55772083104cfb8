/*
 * Runs the combat rank exams on the server by reacting to three game events. Every tenth player
 * tick, stepping into the arena starts wave 1, and leaving an active arena fails the exam. A
 * player's death also fails it. The death of a tagged exam mob either starts the next wave or,
 * once the last wave is cleared, promotes the player. Both failures and passes report to the
 * client through an OpenRankExamResultPayload. A damage hook stops players from hurting exam mobs
 * owned by someone else. All state lives in the player's SpielerDaten, while arena bounds, wave
 * totals and spawning come from KampfPruefungManager.
 */
package newProject.gilde.pruefung;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.Main;
import newProject.gilde.gui.GildenkarteScreenOeffner;
import newProject.gilde.network.OpenRankExamResultPayload;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

@EventBusSubscriber(modid = "gilde")
public class KampfPruefungEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Checks only when tickCount is a multiple of 10, e.g. 20 or 30. At 20 ticks per second,
        // entering or leaving the arena is noticed within half a second.
        if (player.tickCount % 10 != 0) return;

        SpielerDaten daten = GildenDatenManager.get(player);
        if (!istKampfPruefung(daten)) return;

        // Uses the same box as spawning and cleanup, so inside means within 8.5 blocks of the
        // arena point on X and Z, and from 0.5 below to 3.5 above it.
        boolean spielerInArena = KampfPruefungManager.getArena(daten).contains(player.position());

        // Until the arena flag is set, the exam is only prepared. The first tick inside sets wave
        // 1 and spawns it, and the flag keeps later ticks inside from spawning that wave again.
        if (!daten.istPruefungArenaAktiv()) {
            if (spielerInArena) {
                daten.setPruefungArenaAktiv(true);
                daten.setPruefungWelle(1);
                KampfPruefungManager.starteWelle(player, daten);
            }
            return;
        }

        if (!spielerInArena) {
            // Turns day time into a day number at 24000 ticks per day, e.g. 50000 gives day 2, and
            // stores it as the cooldown day.
            long aktuellerTag = player.level().getDayTime() / 24000L;
            daten.setPruefungCooldownTag(aktuellerTag);
            // Removal finds the mobs through the arena box read from daten, so it runs before the
            // exam is ended.
            KampfPruefungManager.entfernePruefungsMobs(player, daten);
            daten.beendePruefung();
            // Failure result with 0 errors; the rank sent is the current, unchanged rank.
            PacketDistributor.sendToPlayer(player, new OpenRankExamResultPayload(false, 0, daten.getRang()));
        }
    }

    // ================================================================
    // E_TO_D / D_TO_C: Mob-Tod -> naechste Welle oder bestanden
    // ================================================================
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // Spieler stirbt während E→D oder D→C Prüfung
        if (event.getEntity() instanceof ServerPlayer player) {
            SpielerDaten daten = GildenDatenManager.get(player);
            // A death during any other exam kind is ignored. During a combat exam it counts like
            // leaving the arena: cooldown day, mob removal, failed result.
            if (!istKampfPruefung(daten)) return;

            long aktuellerTag = player.level().getDayTime() / 24000L;
            daten.setPruefungCooldownTag(aktuellerTag);
            KampfPruefungManager.entfernePruefungsMobs(player, daten);
            daten.beendePruefung();
            PacketDistributor.sendToPlayer(player, new OpenRankExamResultPayload(false, 0, daten.getRang()));
            return;
        }

        // Pruefungs-Mob stirbt
        if (!(event.getEntity() instanceof Mob mob)) return;
        // Either exam tag marks the mob as part of an exam; untagged mobs are ignored.
        if (!(mob.getTags().contains("gilde_exam_mob") || mob.getTags().contains("gilde_exam_zombie"))) return;
        // The owner is found by the mob's owner tag, so a mob that dies from fire, a fall or
        // another mob also triggers the wave check.
        ServerPlayer player = mob.level() instanceof ServerLevel level ? level.players().stream()
                .filter(p -> mob.getTags().contains("gilde_exam_owner_" + p.getUUID()))
                .findFirst().orElse(null) : null;
        // No player in this level has the UUID from the mob's owner tag, e.g. the owner is offline
        // or in another dimension, so the death changes nothing.
        if (player == null) return;

        SpielerDaten daten = GildenDatenManager.get(player);
        if (!istKampfPruefung(daten)) return;

        // The tag bereitePruefungsMobVor built; the owner was found by it above.
        String ownerTag = "gilde_exam_owner_" + player.getUUID();

        // The dying mob is skipped by UUID, because it can still be found in the level during its
        // own death event.
        if (hatNochLebendePruefungsMobs(player, daten, ownerTag, mob)) {
            return; // Welle noch nicht gecleart
        }

        int maxWellen = KampfPruefungManager.getMaxWellen(daten);
        // Compares the wave just cleared with the total. In E_TO_D, clearing wave 5 of 5 passes,
        // while clearing wave 3 sets wave 4 and spawns it.
        if (daten.getPruefungWelle() >= maxWellen) {
            pruefungBestanden(player, daten);
        } else {
            daten.setPruefungWelle(daten.getPruefungWelle() + 1);
            KampfPruefungManager.starteWelle(player, daten);
        }
    }

    // Hilfsmethode: Ist es eine Kampfpruefung (E_TO_D oder D_TO_C)?
    private static boolean istKampfPruefung(SpielerDaten daten) {
        // Any other exam kind, such as F_TO_E, makes every handler here return early.
        return daten.getAktivePruefung().equals("E_TO_D")
                || daten.getAktivePruefung().equals("D_TO_C");
    }

    // Prueft ob noch lebende Pruefungs-Mobs in der Arena sind
    private static boolean hatNochLebendePruefungsMobs(ServerPlayer player, SpielerDaten daten,
                                                        String ownerTag, Mob gestorbenerMob) {
        // Searches the arena box grown by 4 blocks on each side, so mobs that strayed slightly
        // outside still hold the wave open. Mobs farther out are not counted.
        List<Mob> andereMobs = player.serverLevel().getEntitiesOfClass(
                Mob.class,
                KampfPruefungManager.getArena(daten).inflate(4.0)
        );
        for (Mob andererMob : andereMobs) {
            if (andererMob.getUUID().equals(gestorbenerMob.getUUID())) continue;
            if (!andererMob.isAlive()) continue;
            // Only this player's mobs count, so another exam in an overlapping arena cannot keep
            // this wave open.
            if (!andererMob.getTags().contains(ownerTag)) continue;
            if (andererMob.getTags().contains("gilde_exam_mob")
                    || andererMob.getTags().contains("gilde_exam_zombie")) {
                return true;
            }
        }
        return false;
    }

    // Gemeinsame Pruefung-bestanden-Logik fuer E_TO_D und D_TO_C
    private static void pruefungBestanden(ServerPlayer player, SpielerDaten daten) {
        ItemStack karte = findeGildenkarte(player);
        // Without a Guild Card in the inventory, the pass is not recorded. The mobs are cleared
        // and the exam ends, with neither a promotion nor a result payload.
        if (karte.isEmpty()) {
            KampfPruefungManager.entfernePruefungsMobs(player, daten);
            daten.beendePruefung();
            player.sendSystemMessage(Component.literal(
                    "[Guild Master] You passed, but I cannot update your rank without your Guild Card."));
            return;
        }

        // Promotes before the card update, so the card is refreshed with the raised rank.
        daten.rangAufsteigen();
        GildenkarteScreenOeffner.aktualisiereKarte(player, karte);
        // This path never calls entfernePruefungsMobs, which would hide the HUD, so it is
        // hidden here.
        KampfPruefungManager.versteckeHud(player);
        daten.beendePruefung();
        // The rank sent is read after rangAufsteigen, so the client sees the new rank.
        PacketDistributor.sendToPlayer(player, new OpenRankExamResultPayload(true, 0, daten.getRang()));
    }

    private static ItemStack findeGildenkarte(ServerPlayer player) {
        // Returns the first matching stack in slot order. It is the inventory's own stack, so the
        // card update acts on the carried card.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Main.GILDENKARTE.get()) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    // Verhindert, dass fremde Abenteurer Pruefungs-Zombies verletzen
    @SubscribeEvent
    public static void onExamZombieDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!(mob.getTags().contains("gilde_exam_mob") || mob.getTags().contains("gilde_exam_zombie"))) return;
        // Damage with no player as its source, e.g. fire or another mob, is left alone.
        if (!(event.getSource().getEntity() instanceof ServerPlayer attacker)) return;

        String ownerTag = "gilde_exam_owner_" + attacker.getUUID();
        // Cancelling the event drops the hit entirely, and the attacker is told why.
        if (!mob.getTags().contains(ownerTag)) {
            event.setCanceled(true);
            attacker.sendSystemMessage(Component.literal(
                    "This zombie belongs to another adventurer's exam."));
        }
    }
}
