/*
 * Registers every custom payload type on the mod bus during startup, with a codec and a handler
 * for each. Server-to-client payloads are bound to ClientPayloadHandler methods on the physical
 * client and to no-op lambdas on a dedicated server. Client-to-server payloads are bound to
 * ServerPayloadHandler on both sides. Both sides register the same set of types under version "1",
 * so the channel lists match when a client connects.
 */
package newProject.gilde.network;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * No Dist value is given, so this subscriber runs on both the client and the dedicated server.
 */
@EventBusSubscriber(modid = "gilde", bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The version string is compared between client and server; a side registering a different
        // version would be refused for these payloads.
        PayloadRegistrar registrar = event.registrar("1");

        // FMLEnvironment.dist is the physical side, so a single-player client with its integrated
        // server also takes this branch.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The method references to ClientPayloadHandler are only linked when this branch runs,
            // so a dedicated server never loads that class or the client classes it imports.
            registrar.playToClient(
                    OpenGildenScreenPayload.TYPE,
                    OpenGildenScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenGildenScreen
            );

            registrar.playToClient(
                    OpenGildenmeisterScreenPayload.TYPE,
                    OpenGildenmeisterScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenGildenmeisterScreen
            );

            registrar.playToClient(
                    OpenSchmiedScreenPayload.TYPE,
                    OpenSchmiedScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenSchmiedScreen
            );

            // Every type registered here needs a matching entry in the else branch, or the two
            // sides would disagree on the set of payloads.
            registrar.playToClient(OpenQuestbrettScreenPayload.TYPE,
                    OpenQuestbrettScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenQuestbrettScreen);

            registrar.playToClient(OpenGildenkarteScreenPayload.TYPE,
                    OpenGildenkarteScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenGildenkarteScreen);

            registrar.playToClient(OpenRankExamQuestionPayload.TYPE,
                    OpenRankExamQuestionPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenRankExamQuestion);

            registrar.playToClient(SyncQuestHudPayload.TYPE,
                    SyncQuestHudPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleSyncQuestHud);

            registrar.playToClient(OpenRankExamResultPayload.TYPE,
                    OpenRankExamResultPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenRankExamResult);

            registrar.playToClient(SyncCombatExamHudPayload.TYPE,
                    SyncCombatExamHudPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleSyncCombatExamHud);

            // Ten playToClient types are registered in this branch, the same ten as in the else
            // branch below.
            registrar.playToClient(OpenLieferkarteScreenPayload.TYPE,
                    OpenLieferkarteScreenPayload.STREAM_CODEC,
                    ClientPayloadHandler::handleOpenLieferkarteScreen);
        } else {
            // Dedizierter Server: nur Codecs registrieren, Client-Handler existieren dort nicht
            registrar.playToClient(
                    OpenGildenScreenPayload.TYPE,
                    OpenGildenScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {}
            );
            registrar.playToClient(
                    OpenGildenmeisterScreenPayload.TYPE,
                    OpenGildenmeisterScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {}
            );
            registrar.playToClient(
                    OpenSchmiedScreenPayload.TYPE,
                    OpenSchmiedScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {}
            );
            registrar.playToClient(OpenQuestbrettScreenPayload.TYPE,
                    OpenQuestbrettScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            registrar.playToClient(OpenGildenkarteScreenPayload.TYPE,
                    OpenGildenkarteScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            registrar.playToClient(OpenRankExamQuestionPayload.TYPE,
                    OpenRankExamQuestionPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            // The no-op lambda only has to match the handler signature; it has no effect.
            registrar.playToClient(SyncQuestHudPayload.TYPE,
                    SyncQuestHudPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            registrar.playToClient(OpenRankExamResultPayload.TYPE,
                    OpenRankExamResultPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            registrar.playToClient(SyncCombatExamHudPayload.TYPE,
                    SyncCombatExamHudPayload.STREAM_CODEC,
                    (payload, ctx) -> {});

            registrar.playToClient(OpenLieferkarteScreenPayload.TYPE,
                    OpenLieferkarteScreenPayload.STREAM_CODEC,
                    (payload, ctx) -> {});
        }

        // Client-to-server types are registered outside the side check because the client needs
        // the codec to send them and the server needs the handler to receive them.
        registrar.playToServer(
                RegisterPlayerPayload.TYPE,
                RegisterPlayerPayload.STREAM_CODEC,
                ServerPayloadHandler::handleRegisterPlayer
        );

        registrar.playToServer(
                RankUpPayload.TYPE,
                RankUpPayload.STREAM_CODEC,
                ServerPayloadHandler::handleRankUp
        );

        registrar.playToServer(
                QuestAbgabePayload.TYPE,
                QuestAbgabePayload.STREAM_CODEC,
                ServerPayloadHandler::handleQuestAbgabe
        );

        registrar.playToServer(
                QuestAuswahlPayload.TYPE,
                QuestAuswahlPayload.STREAM_CODEC,
                ServerPayloadHandler::handleQuestAuswahl
        );
        registrar.playToServer(
                QuestRegistrierungPayload.TYPE,
                QuestRegistrierungPayload.STREAM_CODEC,
                ServerPayloadHandler::handleQuestRegistrierung
        );
        registrar.playToServer(
                QuestZettelZuruecklegenPayload.TYPE,
                QuestZettelZuruecklegenPayload.STREAM_CODEC,
                ServerPayloadHandler::handleQuestZettelZuruecklegen
        );

        registrar.playToServer(
                RankExamAnswerPayload.TYPE,
                RankExamAnswerPayload.STREAM_CODEC,
                ServerPayloadHandler::handleRankExamAnswer
        );

        // Handler für Prüfung starten
        registrar.playToServer(
                StartRankExamPayload.TYPE,
                StartRankExamPayload.STREAM_CODEC,
                ServerPayloadHandler::handleStartRankExam
        );

        registrar.playToServer(
                SchmiedKaufPayload.TYPE,
                SchmiedKaufPayload.STREAM_CODEC,
                ServerPayloadHandler::handleSchmiedKauf
        );

        // This payload's codec is typed on RegistryFriendlyByteBuf, which is the buffer type play
        // payloads are handled with, so it registers the same way as the others.
        registrar.playToServer(
                EnterDungeonFloorPayload.TYPE,
                EnterDungeonFloorPayload.STREAM_CODEC,
                ServerPayloadHandler::handleEnterDungeonFloor
        );
    }
}
