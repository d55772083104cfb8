/*
 * The three quest kinds that QuestManager assigns to catalogue quests.
 */
package newProject.gilde.quests;

public enum QuestTyp
{
    KILL,
    SAMMELN,
    LIEFERUNG
}
