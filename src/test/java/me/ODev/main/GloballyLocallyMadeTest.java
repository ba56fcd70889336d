/*
 * Drives the chat plug-in end to end: each test loads the compiled classes from target/classes
 * into a StandInServer with its own empty data folder, feeds it command lines and compares the
 * exact printed text. Every message prints as "recipient: text" in the order it was sent. The
 * buffer is cleared before each batch, so only that batch's output is compared.
 */
package me.ODev.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInServer;

public class GloballyLocallyMadeTest
{
	@TempDir
	File data;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private StandInServer server;

	@BeforeEach
	public void start() throws Exception
	{
		// Also called mid-test after config.yml is edited: the new server empties the online list
		// but keeps the same data folder and output buffer.
		server = new StandInServer(new File("target/classes"), data, new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	private String run(String... lines)
	{
		out.reset();
		for (String line : lines)
		{
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String chat(String to, String from, String msg)
	{
		// Follows the default settings: "&4&l[PREFIX] " becomes §4§l with its trailing space, then
		// come the format's own space, the name, "§b>>  §3", the message and a trailing space.
		return to + ": \u00a74\u00a7l[PREFIX]  " + from + " \u00a7b>>  \u00a73" + msg + " \n";
	}

	@Test
	public void startWritesDefaultsAndReadsEditedConfig() throws Exception
	{
		Path config = data.toPath().resolve("config.yml");
		assertEquals("Prefix: '&4&l[PREFIX] '\nRadius:\n  Local: 15\n  Whisper: 2\n  Yell: 25\nFormat: '{PREFIX} {PLAYER} &b>>  &3{MESSAGE}'\n",
				Files.readString(config));
		Files.writeString(config, "Prefix: '&a<P>'\nRadius:\n  Local: 40\n");
		start();
		// Bob at x=40 lies outside the default Local radius of 15 but inside the edited 40, so his
		// line shows the new value is read; Format, left out of the file, keeps its default shape.
		assertEquals("bob: \u00a7a<P> alice \u00a7b>>  \u00a73hi \nalice: \u00a7a<P> alice \u00a7b>>  \u00a73hi \n",
				run("join alice 0 0 0 glm.local", "join bob 40 0 0", "alice local hi"));
	}

	@Test
	public void globalReachesEveryone()
	{
		// Bob at x=1000 is far beyond every radius, so only the global command reaches him.
		assertEquals(chat("alice", "alice", "hello world") + chat("bob", "alice", "hello world"),
				run("join alice 0 0 0 glm.global", "join bob 1000 0 0", "alice global hello world"));
	}

	@ParameterizedTest
	@CsvSource({ "local, 15", "whisper, 2", "yell, 25" })
	public void reachesOnlyWithinRadius(String command, int radius)
	{
		// Bob is exactly radius away on each axis and is reached, while carol, one step beyond on
		// x alone, is not: for yell, (25,25,-25) hears and (26,0,0) does not.
		assertEquals(chat("bob", "alice", "hi") + chat("alice", "alice", "hi"),
				run("join alice 0 0 0 glm." + command, "join bob " + radius + " " + radius + " -" + radius, "join carol " + (radius + 1) + " 0 0",
						"alice " + command + " hi"));
	}

	@Test
	public void tellReachesTargetAndSender()
	{
		// Carol stands beside alice yet gets nothing, so tell reaches only the target and the
		// sender.
		assertEquals(chat("bob", "alice", "hi there") + chat("alice", "alice", "hi there"),
				run("join alice 0 0 0 glm.tell", "join bob 1000 0 0", "join carol 0 0 0", "alice tell bob hi there"));
	}

	@Test
	public void withoutPermission()
	{
		// Local alone answers with its plain usage line rather than the red permission refusal
		// that the other four give.
		assertEquals("alice: \u00a74Insufficient permission to use GLOBAL command\nalice: /local <message>\n"
				+ "alice: \u00a74Insufficient permission to use WHISPER command\nalice: \u00a74Insufficient permission to use YELL command\n"
				+ "alice: \u00a74Insufficient permission to use TELL command\n",
				run("join alice 0 0 0", "join bob 0 0 0", "alice global hi", "alice local hi", "alice whisper hi", "alice yell hi", "alice tell bob hi"));
	}

	@Test
	public void withoutMessageOrTarget()
	{
		assertEquals("bob: \u00a74/global <Message> \nbob: \u00a74/local <Message> \nbob: \u00a74/whisper <message>\nbob: \u00a74/yell <Message> \n"
				+ "bob: /tell <player> <message>\nbob: \u00a74Invalid player zed\n",
				run("join alice 0 0 0", "join bob 0 0 0 glm.global glm.local glm.whisper glm.yell glm.tell", "bob global", "bob local", "bob whisper",
						"bob yell", "bob tell alice", "bob tell zed hi"));
	}

	@Test
	public void consoleMustBeAPlayer()
	{
		String told = "console: \u00a74Must be a player to use GLM Commands\n";
		assertEquals(told.repeat(5), run("console global hi", "console local hi", "console whisper hi", "console yell hi", "console tell bob hi"));
	}
}
