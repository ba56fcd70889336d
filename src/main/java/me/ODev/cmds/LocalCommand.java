/*
 * Handles the local chat command: the joined arguments fill the Format template and go to every
 * player inside a box of half-width Radius.Local around the sender, then to the sender.
 * Non-players get a red reply, and without glm.local the method returns false.
 */
package me.ODev.cmds;

import me.ODev.main.GLMListener;
import me.ODev.main.GloballyLocallyMade;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class LocalCommand extends GLMListener implements CommandExecutor
{
	public LocalCommand(GloballyLocallyMade pl) 
	{
		super(pl);
	}	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		if (sender instanceof Player) 
		{
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("local")) 
			{	
				if (p.hasPermission("glm.local")) 
				{
					if (args.length >= 1) 
					{
						String msg = "";
						
						for (int i = 0; i < args.length; i++) 
						{
							msg += args[i] + " ";
						}
						
						msg = plugin.getConfigManager().getConfig().getString("Format").
								replace("{PREFIX}", plugin.getConfigManager().getConfig().
										getString("Prefix")).
										replace("{PLAYER}", p.getName()).
										replace("{MESSAGE}", msg);
						// Read on each call. The default of 15 gives a box reaching 15 blocks each
						// way on all three axes.
						int radius = plugin.getConfigManager().getConfig().getInt("Radius.Local");
						
						for(Entity e : p.getNearbyEntities(radius, radius, radius))
						{
							// Only players can receive chat, so other nearby entities such as mobs
							// are skipped.
							if(e instanceof Player)
							{
								
								plugin.getMessageUtil().msg((Player) e, msg, false);
								
							}
						}
						
						// getNearbyEntities leaves out the entity it is called on, so this
						// separate call is what shows the sender their own line.
						plugin.getMessageUtil().msg(p, msg, false);
						
						
						return true;
					} 
					else 
					{
						plugin.getMessageUtil().msg(p, "&4/local <Message> ", false);
						return true;
					}
				} 
				else 
				{
					// Returning false makes the server print the command's usage text rather than
					// a custom message.
					return false;
				}
			}
			
		} else 
		{
			sender.sendMessage(plugin.getMessageUtil().msg("&4Must be a player to use GLM Commands", false));
			return true;
		}
		return false;
	}
		


}
