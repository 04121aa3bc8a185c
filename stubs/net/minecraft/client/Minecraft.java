// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Gui gui = new Gui();
    /**
     * Any Player fits here; the game's field is a LocalPlayer.
     */
    public Player player;

    public static Minecraft getInstance() { return INSTANCE; }

    public void runAllTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
