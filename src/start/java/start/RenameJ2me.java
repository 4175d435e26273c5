package start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: Robolectric never loads javax.* classes inside its sandbox, so the compiled J2ME
 * layer (javax/microedition/**, khronos aside) and every reference to it are moved to
 * stubs/javax/microedition/** in each class folder given. Running it twice changes nothing.
 */
public class RenameJ2me {
	private static final String FROM = "javax/microedition/";

	public static void main(String[] args) throws IOException {
		Remapper remapper = new Remapper() {
			@Override
			public String map(String name) {
				return name.startsWith(FROM) && !name.startsWith(FROM + "khronos/") ? "stubs/" + name : name;
			}
		};
		for (String folder : args) {
			Path root = Paths.get(folder);
			if (!Files.isDirectory(root)) {
				continue;
			}
			List<Path> classes;
			try (Stream<Path> walk = Files.walk(root)) {
				classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
			}
			for (Path file : classes) {
				ClassReader reader = new ClassReader(Files.readAllBytes(file));
				ClassWriter writer = new ClassWriter(0);
				reader.accept(new ClassRemapper(writer, remapper), 0);
				String name = remapper.map(reader.getClassName());
				Path target = root.resolve(name + ".class");
				Files.createDirectories(target.getParent());
				Files.write(target, writer.toByteArray());
				if (!target.equals(file)) {
					Files.delete(file);
				}
			}
		}
	}
}
