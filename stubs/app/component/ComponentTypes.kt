// Stands in for a component container and provider under invented names (one constructor of the
// merged app/signin class keeps the provider; nothing reads either).
package app.component

interface ComponentContainer

interface ComponentProvider
