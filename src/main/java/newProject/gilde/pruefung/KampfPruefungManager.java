/*
 * Sets up and runs the E_TO_D and D_TO_C combat exams. vorbereiten picks the exam kind from the
 * rank and stores the arena point; the event handlers then call starteWelle each time they set a
 * wave number. Each wave spawns its mobs at fixed offsets from the arena point, names them and
 * keeps them from despawning. It also tags each mob with an exam tag and an owner tag holding the
 * player's UUID. The event side relies on getArena's box and that owner tag to find, count and
 * remove the mobs, and HUD packets show the client the current wave and total or hide the display.
 */
package newProject.gilde.pruefung;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.SyncCombatExamHudPayload;
import newProject.gilde.spieler.SpielerDaten;

// Verwaltet alle E→D und D→C Kampfpruefungen.
public class KampfPruefungManager {

    // D_TO_C hat 4 Wellen, E_TO_D hat 5.
    public static int getMaxWellen(SpielerDaten daten) {
        // Every kind other than D_TO_C reaches the default, so E_TO_D gets 5.
        return switch (daten.getAktivePruefung()) {
            case "D_TO_C" -> 4;
            default       -> 5;
        };
    }

    // ----------------------------------------------------------------
    // vorbereiten — legt Pruefungstyp und Arena-Position fest
    // ----------------------------------------------------------------
    public static void vorbereiten(ServerPlayer player, SpielerDaten daten, int arenaX, int arenaY, int arenaZ) {
        // Rank D leads to D_TO_C; every other rank gets E_TO_D here.
        String pruefungTyp = daten.getRang().equals("D") ? "D_TO_C" : "E_TO_D";
        daten.startePruefung(pruefungTyp);
        daten.setPruefungArenaPos(arenaX, arenaY, arenaZ);
        // No mob spawns here. The tick handler starts wave 1 when the player first enters the
        // arena box.
        player.sendSystemMessage(Component.literal(
                "[Guild Master] Enter the training cellar. The exam begins when you enter the arena."
        ));
    }

    // ----------------------------------------------------------------
    // getArena — berechnet die Arena-AABB (geteilt mit KampfPruefungEvents)
    // ----------------------------------------------------------------
    public static AABB getArena(SpielerDaten daten) {
        // Centred on the arena point, 17 blocks across on X and Z and 4 tall. E.g. point (100, 64,
        // 200) gives X 91.5–108.5, Y 63.5–67.5 and Z 191.5–208.5.
        return new AABB(
                daten.getPruefungArenaX() - 8.5,
                daten.getPruefungArenaY() - 0.5,
                daten.getPruefungArenaZ() - 8.5,
                daten.getPruefungArenaX() + 8.5,
                daten.getPruefungArenaY() + 3.5,
                daten.getPruefungArenaZ() + 8.5
        );
    }

    // ----------------------------------------------------------------
    // starteWelle — entscheidet welches Prüfungs-Setup zu verwenden ist
    // ----------------------------------------------------------------
    public static void starteWelle(ServerPlayer player, SpielerDaten daten) {
        // Reads the wave number already stored in daten, so callers must set it first: 1 on entry,
        // or incremented after a cleared wave.
        if (daten.getAktivePruefung().equals("D_TO_C")) {
            starteDZuCWelle(player, daten);
        } else {
            starteEZuDWelle(player, daten);
        }
    }

    // ----------------------------------------------------------------
    // E→D: immer nur einen Zombie pro Welle spawnen
    // ----------------------------------------------------------------
    private static void starteEZuDWelle(ServerPlayer player, SpielerDaten daten) {
        Zombie zombie = EntityType.ZOMBIE.create(player.serverLevel());
        // If the zombie cannot be created, the method returns before any HUD update.
        if (zombie == null) return;

        // Every E_TO_D wave is the same lone zombie, placed 2.5 blocks toward +X and 2.5 toward -Z
        // of the arena point. Only its name carries the wave number.
        bereitePruefungsMobVor(player, daten, zombie, "Exam Zombie - Wave " + daten.getPruefungWelle(), 2.5, -2.5);
        // Position, name and tags are set before the mob is added, so it enters the level already
        // marked as this player's exam mob.
        player.serverLevel().addFreshEntity(zombie);

        sendeHud(player, daten);
    }

    // ----------------------------------------------------------------
    // D→C: verschiedene Mob-Gruppen je nach Wellen-Nummer (4 Wellen)
    //
    //   Welle 1: 1 Skeleton
    //   Welle 2: 1 Zombie + 1 Skeleton
    //   Welle 3: 1 Pillager
    //   Welle 4 (Finale): Bosszombie (40 HP, 6 Schaden)
    // ----------------------------------------------------------------
    private static void starteDZuCWelle(ServerPlayer player, SpielerDaten daten) {
        int welle = daten.getPruefungWelle();

        // Any wave number above 3 falls through to the boss branch.
        if (welle == 1) {
            Skeleton skeleton = EntityType.SKELETON.create(player.serverLevel());
            if (skeleton != null) {
                bereitePruefungsMobVor(player, daten, skeleton, "Exam Skeleton - Wave 1", 2.5, -2.5);
                player.serverLevel().addFreshEntity(skeleton);
            }
        } else if (welle == 2) {
            Zombie zombie = EntityType.ZOMBIE.create(player.serverLevel());
            Skeleton skeleton = EntityType.SKELETON.create(player.serverLevel());
            if (zombie != null) {
                bereitePruefungsMobVor(player, daten, zombie, "Exam Zombie - Wave 2", 2.5, -2.5);
                player.serverLevel().addFreshEntity(zombie);
            }
            if (skeleton != null) {
                // The skeleton takes the mirrored offset (-2.5, -2.5) so it does not overlap the
                // zombie.
                bereitePruefungsMobVor(player, daten, skeleton, "Exam Skeleton - Wave 2", -2.5, -2.5);
                player.serverLevel().addFreshEntity(skeleton);
            }
        } else if (welle == 3) {
            Pillager pillager = EntityType.PILLAGER.create(player.serverLevel());
            if (pillager != null) {
                bereitePruefungsMobVor(player, daten, pillager, "Exam Pillager - Wave 3", 0.5, -3.5);
                player.serverLevel().addFreshEntity(pillager);
            }
        } else {
            // Finale: stärkerer Zombie (40 HP, 6 Schaden)
            Zombie boss = EntityType.ZOMBIE.create(player.serverLevel());
            if (boss != null) {
                bereitePruefungsMobVor(player, daten, boss, "Exam Brute - Final Wave", 0.5, -2.5);
                // Max health is raised before setHealth because health is capped at the maximum.
                // In the reverse order, setting 40 on a fresh zombie would be clamped to its
                // default maximum.
                boss.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
                boss.setHealth(40f);
                boss.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6.0);
                player.serverLevel().addFreshEntity(boss);
            }
        }

        // Sent after the branch, so the HUD shows the new wave even if a create call returned
        // null.
        sendeHud(player, daten);
    }

    // ----------------------------------------------------------------
    // Private Einrichtungsmethoden
    // ----------------------------------------------------------------
    private static void bereitePruefungsMobVor(
            ServerPlayer player, SpielerDaten daten, Mob mob, String name,
            double offsetX, double offsetZ
    ) {
        // Y is the arena point itself, which is 0.5 above the bottom of the arena box.
        mob.setPos(
                daten.getPruefungArenaX() + offsetX,
                daten.getPruefungArenaY(),
                daten.getPruefungArenaZ() + offsetZ
        );
        mob.setCustomName(Component.literal(name));
        // Keeps exam mobs from despawning when the player moves away, so a wave cannot vanish on
        // its own.
        mob.setPersistenceRequired();
        mob.addTag("gilde_exam_mob");
        // The owner tag embeds the UUID. The event side rebuilds the same string to find the
        // owner, count remaining mobs and guard against other attackers.
        mob.addTag("gilde_exam_owner_" + player.getUUID());
    }

    private static void sendeHud(ServerPlayer player, SpielerDaten daten) {
        // Visible flag plus the wave and total, e.g. 2 and 4 during D_TO_C wave 2.
        PacketDistributor.sendToPlayer(
                player,
                new SyncCombatExamHudPayload(
                        true,
                        daten.getPruefungWelle(),
                        getMaxWellen(daten)
                )
        );
    }

    /**
     * False with zeros hides the display. It is public so the passing path can hide it without
     * removing mobs.
     */
    public static void versteckeHud(ServerPlayer player) {
        PacketDistributor.sendToPlayer(
                player,
                new SyncCombatExamHudPayload(false, 0, 0)
        );
    }

    // Prüfungsmobs dieses Spielers in der Arena entfernen
    public static void entfernePruefungsMobs(ServerPlayer player, SpielerDaten daten) {
        ServerLevel level = player.serverLevel();
        String ownerTag = "gilde_exam_owner_" + player.getUUID();
        // The HUD is hidden first, so the display clears even when no mobs remain.
        versteckeHud(player);

        // Same grown box as the wave check: mobs more than 4 blocks outside the arena stay.
        List<Mob> mobs = level
                .getEntitiesOfClass(
                        Mob.class,
                        getArena(daten)
                                .inflate(4.0)
                );

        for (Mob mob : mobs) {
            if (!(mob.getTags().contains("gilde_exam_mob") || mob.getTags().contains("gilde_exam_zombie"))) continue;
            if (!mob.getTags().contains(ownerTag)) continue;
            // discard removes the mob without a death, so cleanup raises no LivingDeathEvent and
            // never advances a wave.
            mob.discard();
        }
    }
}
