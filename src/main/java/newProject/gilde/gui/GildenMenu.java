/*
 * Declares GildenMenu, an empty class with no fields or methods.
 */
package newProject.gilde.gui;

public class GildenMenu {}
