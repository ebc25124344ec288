/*
 * Bukkit plugin that hands a gold pickaxe to players holding the rspa.spawn permission through the
 * rspa command, and lets players with rspa.use break blocks instantly by right-clicking with that
 * pickaxe. The command path and the interact listener share no state; the listener only works
 * because onEnable registers this plugin for events.
 */
package com.ixvavel.onlinerocker;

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

public class RockersSuperPickAxe extends JavaPlugin implements Listener {

        public final Logger log = Logger.getLogger("Minecraft");
        public String title = "[Rocker's SPA]";


        public void info(String msg){
                this.log.info(this.title + " " + msg);
        }

        public void warning(String msg){
                this.log.warning(this.title + " " + msg);
        }

        public void onDisable(){
                warning("Disabling");
        }

        public void onEnable(){
                info("Enabling");
                // Without this registration the @EventHandler method below is never called.
                getServer().getPluginManager().registerEvents(this, this);
        }

        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String cmdLbl, String[] args){
                if(!(sender instanceof Player)){
                        // Returning false makes Bukkit show the command's usage text to the
                        // console sender.
                        return false;
                }
                Player player = (Player)sender;

                // Compares the label as typed, so only "rspa" in any letter case acts; any other
                // label still returns true.
                if(cmdLbl.equalsIgnoreCase("rspa")){
                        if(player.hasPermission("rspa.spawn")){
                                player.getInventory().addItem(new ItemStack(Material.GOLD_PICKAXE));
                                player.sendMessage(ChatColor.GOLD + "Obtained SPA");
                        }
                }
                return true;
        }

        @EventHandler
        public void onPlayerInteract(PlayerInteractEvent event){
                Player player = event.getPlayer();
                Action action = event.getAction();
                // This is null for clicks on air; the action check below runs first, so getType is
                // only reached when a block was clicked.
                Block block = event.getClickedBlock();
                ItemStack item = player.getItemInHand();

                // Right-clicking any block except bedrock with a plain gold pickaxe breaks it instantly
                if(action == Action.RIGHT_CLICK_BLOCK && item.equals(new ItemStack(Material.GOLD_PICKAXE)) && block.getType() != Material.BEDROCK && player.hasPermission("rspa.use")){
                        // Drops the block's items as normal mining would, without wearing down the
                        // pickaxe.
                        block.breakNaturally();
                }
        }
}
