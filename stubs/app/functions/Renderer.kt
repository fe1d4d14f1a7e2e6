// Plain stand-in for kotlin-reflect's descriptor renderer and its options (DescriptorRendererImpl,
// DescriptorRendererOptionsImpl, its observable option property; private there): only what
// LambdaSwitch kind 0 uses.
package app.functions

class Renderer(val options: RendererOptions)

class RendererOptions {
    @JvmField
    var excludedAnnotations: Set<Any?> = emptySet()

    @JvmField
    var isLocked = false
}

class OptionProperty(val value: Any?, val options: RendererOptions)
