/*
 * Bukkit plugin that gives a gold pickaxe to players named on the first line of configRSPA.txt and
 * lets those players break any right-clicked block except bedrock with it. onEnable creates the
 * file if it is missing and registers this class as its own event listener. The command handler
 * and the interact handler both reread the file on every call, so edits apply without a reload.
 */
package com.ixvavel.onlinerocker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class RockersSuperPickAxe extends JavaPlugin implements Listener
{	
	//creates logger and title for plugins
	public final Logger log = Logger.getLogger("Minecraft");
	public String title = "[Rocker's SPA]";
	
	//creates methods for log and warnings
	public void info(String msg)
	{
		log.info(title + " " + msg);
	}
	public void warning(String msg)
	{
		log.warning(title + " " + msg);
	}
	
	//checks whether a name appears as a whole entry in the config list
	private boolean isListed(String entry, String name)
	{
		// Splits on runs of characters other than letters, digits and underscore, so "alice,
		// bob_2" yields alice and bob_2; matching is exact and case-sensitive.
		for(String n : entry.split("[^A-Za-z0-9_]+"))
		{
			if(n.equals(name))
			{
				return true;
			}
		}
		return false;
	}
	
	//creates the actions when plugin is disabled
	public void onDisable()
	{
		warning("Disabling");

	}
	
	//creates the actions when plugin is enabled
	public void onEnable()
	{

		// A relative path resolves against the server's working directory, not the plugin's data
		// folder.
		File f = new File("configRSPA.txt");
		
		info("Enabling");
		
		if(!f.exists())
		{
			try
			{
				f.createNewFile();
				info("Config Created");
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
		// Without this registration onPlayerInteract is never called.
		getServer().getPluginManager().registerEvents(this, this);

		
	}
	
	//creates commands for the plugin
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLbl, String[] args)
	{

		
		if(!(sender instanceof Player))
		{
			// Returning false makes Bukkit show the command's usage message to the console.
			return false;
		}
		Player player = (Player)sender;
		File f = new File("configRSPA.txt");

		if(cmdLbl.equalsIgnoreCase("rspa"))
		{
			
			try
			{
				Scanner s = new Scanner(f);
				// Only the first line is read; an empty file lists nobody and sends no reply.
				if(s.hasNextLine())
				{
					if(isListed(s.nextLine(), player.getName()))
					{
						s.close();
						player.getInventory().addItem(new ItemStack(Material.GOLD_PICKAXE));
						player.sendMessage(ChatColor.GOLD + "Obtained SPA");
					}
					else
					{
						s.close();
						player.sendMessage(ChatColor.GOLD + "You don't have permission to use SPA");
					}
				}
				else
				{
					s.close();
				}
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}

		}
		return true;
	}
	
	//creates the actions needed for right clicking a block with permission
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		
		File f = new File("configRSPA.txt");

		Player player = event.getPlayer();
		Action action = event.getAction();
		Block b = event.getClickedBlock();
		ItemStack item = player.getItemInHand();
		
		// The action is checked first, so b is non-null when getType runs; equality with a new
		// one-item stack rejects stacks of two.
		if(action == Action.RIGHT_CLICK_BLOCK && item.equals(new ItemStack(Material.GOLD_PICKAXE)) && b.getType() !=  Material.BEDROCK)
		{
			try
			{
				Scanner s = new Scanner(f);
				if(s.hasNextLine())
				{
					if(isListed(s.nextLine(), player.getName()))
					{
						s.close();
						// Drops the block's items as if mined.
						b.breakNaturally();
					}
					else
					{
						s.close();
					}
				}
				else
				{
					s.close();
				}
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}
}
