// Stands in for R8's name of Compose UI's OffsetMapping (between the text and its shown form); no
// caller maps offsets here, so it carries no members.
package J0;

public interface t_2 {
}
