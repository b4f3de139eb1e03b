package me.Qualevel.ThrowDisks;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener{
	//Send a message to the player when the player joins the server and register the player in the config.
	@EventHandler
	public void login(PlayerJoinEvent event) throws IOException {
		event.getPlayer().sendMessage(ChatColor.GREEN + "Type: /TDhelp for more info about ThrowDisks!");
		// Only players with no entry yet are registered, so a rank set earlier is never
		// overwritten on rejoin.
		if(Main.PlayerConfig.getString("Players."+ event.getPlayer().getName()) == null){
			if(Main.AutoPlayer)Main.PlayerConfig.set("Players."+ event.getPlayer().getName(), "DiskPlayer");
			else Main.PlayerConfig.set("Players."+ event.getPlayer().getName(), "None");
			try{
				// A failed save is only logged; the entry stays in memory and the join carries on.
				Main.PlayerConfig.save(Main.PlayerConfiguration);
			}catch(Exception e){
				System.out.println("Didn't succeed to save file players: ");
				System.out.println(e.getMessage());
			}
		}
	}

}
