<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="2.0">
	<title>Ayuda del Depurador de Programas WHILE Ampliado</title>
	<maps>
		<homeID>aplicacion</homeID>
		<mapref location="help_map.jhm"/>
	</maps>
</helpset>
