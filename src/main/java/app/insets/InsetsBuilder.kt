/*
 * Accumulates inset rules for one insets type, reassigning builder with each InsetsApplier.Builder
 * returned. applyInsets and removeInsets turn their side flags into an InsetsMask and pass it,
 * with the type and consumed flag, to withInsets or withoutInsets. Callers read builder afterwards
 * to collect the result.
 */
package app.insets

public class InsetsBuilder(
  private val type: Int,
  builder: InsetsApplier.Builder
) {

  public var builder: InsetsApplier.Builder = builder
    private set

  public fun applyInsets(
    statusBars: Boolean = false,
    navigationBars: Boolean = false,
    captionBars: Boolean = false,
    systemGestures: Boolean = false,
    ime: Boolean = false,
    tappableElement: Boolean = false,
    consumed: Boolean = false
  ) {
    builder = builder.withInsets(
      type,
      InsetsMask.of(
        statusBars = statusBars,
        navigationBars = navigationBars,
        captionBars = captionBars,
        systemGestures = systemGestures,
        ime = ime,
        tappableElement = tappableElement
      ),
      consumed
    )
  }

  /**
   * Shorthand that adds the ime and tappableElement sides for this type.
   */
  public fun applyImeInsets(consumed: Boolean = false): Unit =
    applyInsets(ime = true, tappableElement = true, consumed = consumed)

  /**
   * Delegates to removeInsets, clearing the ime and tappableElement sides for this type with the
   * given consumed value.
   */
  public fun applyNavigationInsets(consumed: Boolean = false): Unit =
    removeInsets(ime = true, tappableElement = true, consumed = consumed)

  public fun removeInsets(
    statusBars: Boolean = false,
    navigationBars: Boolean = false,
    captionBars: Boolean = false,
    systemGestures: Boolean = false,
    ime: Boolean = false,
    tappableElement: Boolean = false,
    consumed: Boolean = false
  ) {
    builder = builder.withoutInsets(
      type,
      InsetsMask.of(
        statusBars = statusBars,
        navigationBars = navigationBars,
        captionBars = captionBars,
        systemGestures = systemGestures,
        ime = ime,
        tappableElement = tappableElement
      ),
      consumed
    )
  }
}
